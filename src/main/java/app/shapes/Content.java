package app.shapes;

import java.util.List;

/**
 * One piece of an animated shape group (a fill, a stroke, a trim path...). Once the group is
 * built, each content is told which contents come before and after it, so that it can pick the
 * ones that change it (trim paths, shape modifiers).
 */
public interface Content {
    void setContents(List contentsBefore, List contentsAfter);
}
