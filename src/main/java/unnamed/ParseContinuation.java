/*
 * Holds the resume state for a suspended UriSongResolver.parse call and re-enters parse with
 * itself when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UriSongResolver parser;

    public ParseContinuation(UriSongResolver uriSongParser, ContinuationImpl continuationImpl2Var) {
        super(continuationImpl2Var);
        this.parser = uriSongParser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin state-machine convention that marks this
        // continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return parser.parse(null, null, this);
    }
}
