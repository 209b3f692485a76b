/*
 * MyResponse holds a push-send reply: a multicast id, success and canonical-id counts, and a list
 * of per-recipient Result entries. Every field is public and also has a getter and setter.
 */
package code.AmineGitCode.ModelNotification;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MyResponse {
    public int canonical_ids;
    public long multicast_id;
    public int success;
    /**
     * Null until setResults or a direct write assigns it, so check before iterating.
     */
    public List<Result> results;

    public int getCanonical_ids() {
        return canonical_ids;
    }

    public long getMulticast_id() {
        return multicast_id;
    }

    public List<Result> getResults() {
        return results;
    }

    public int getSuccess() {
        return success;
    }

    public void setCanonical_ids(int canonical_ids) {
        this.canonical_ids = canonical_ids;
    }

    public void setMulticast_id(long multicast_id) {
        this.multicast_id = multicast_id;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
