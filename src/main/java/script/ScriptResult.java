package script;

import java.util.List;

import model.CaptionItem;

/**
 * The captions of a lecture in order; each line ends where the next begins.
 */
public class ScriptResult {
    public String courseId = "";
    public String stepId = "";
    public String lectId = "";
    public final List<CaptionItem> lines;

    public ScriptResult(List<CaptionItem> lines) {
        this.lines = lines;
        // The lines are changed in place: starts 0, 5 and 9 give ends 5 and 9, and the last line's
        // end is left as it was.
        for (int i = 0; i + 1 < lines.size(); i++) {
            lines.get(i).end = lines.get(i + 1).start;
        }
    }
}
