/*
 * A JsonTreeAdapter built from a JSON format and module, with nothing added.
 */
package unnamed;

public final class BackgroundWorkerAdapter extends JsonTreeAdapter {
    public BackgroundWorkerAdapter(JsonFormat json, SerialModule module) {
        super(json, module);
    }
}
