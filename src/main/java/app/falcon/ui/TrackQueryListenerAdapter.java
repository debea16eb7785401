package app.falcon.ui;

import track.response.b_2;
import track.response.c_2;
import track.response.e_2;

/**
 * Empty bodies let subclasses override only the result they care about.
 */
public class TrackQueryListenerAdapter implements b_2 {
    @Override
    public void a(c_2 failureResponse) {
    }

    @Override
    public void b(e_2 tracksResponse) {
    }
}
