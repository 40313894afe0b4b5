/*
 * Stand-in for firebase-messaging's RemoteMessage.Notification (not served), under the shrunk name
 * the code uses: built from a message's notification parameters (ua.c_2), it keeps the title and
 * body. The same shrunk name also serves as a bare key object (AdManager's creation-extras keys),
 * which is what the no-argument constructor makes.
 */
package i4;

public final class c_2 {
    public final String title;
    public final String body;

    public c_2() {
        this.title = null;
        this.body = null;
    }

    public c_2(ua.c_2 params) {
        this.title = params.getString("title");
        this.body = params.getString("body");
    }
}
