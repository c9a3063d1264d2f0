package app.shapes;

import android.graphics.Path;

/**
 * A content that gives a path (a shape of the group); fills and strokes of the same group draw the
 * paths of the path contents that come after them.
 */
public interface PathContent extends Content {
    Path getPath();

    String getName();
}
