/*
 * Builds one of several activity-result contracts, fixed at construction by kind. The constructor
 * stores either a MIME wildcard string or an IntentContract carrying a fixed code. createRequest
 * hands that stored object back as a request, and contractName returns the matching label.
 */
package unnamed;

public final class ActivityContractFactory extends ActivityContractBase {
    public final int kind;
    public final Object contract;
    
    public ActivityContractFactory(int i) {
        this.kind = i;
        // Kind 0 and any unlisted kind store the wildcard string. Kinds 1 to 5 each store a new
        // IntentContract made once per factory.
        switch (i) {
            default: {
                this.contract = "*/*";
                return;
            }
            case 1: {
                this.contract = new IntentContract(0);
                return;
            }
            case 2: {
                this.contract = new IntentContract(7);
                return;
            }
            case 3: {
                this.contract = new IntentContract(1);
                return;
            }
            case 4: {
                this.contract = new IntentContract(2);
                return;
            }
            case 5: {
                this.contract = new IntentContract(8);
                return;
            }
        }
    }
    
    @Override
    public final ContractRequest createRequest() {
        // Only kind 0 holds a String, so only it gets wrapped in a new StringContract on each
        // call. Every other kind returns the same stored IntentContract on every call.
        switch (kind) {
            case 0:
                return new StringContract((String) contract);
            default:
                return (IntentContract) contract;
        }
    }
    
    @Override
    public final String contractName() {
        // Kind 5 and any kind above it fall through to "WebSearch".
        switch (kind) {
            case 0:
                return "SAF/CreateFile";
            case 1:
                return "GetContent";
            case 2:
                return "FileChooserContractTool";
            case 3:
                return "RequestMultiplePermissions";
            case 4:
                return "RequestPermission";
            default:
                return "WebSearch";
        }
    }
}
