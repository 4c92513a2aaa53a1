package h4;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The old log API's XML answer to the session start: {@code <result><resultCd/><logSno/></result>}.
 */
@Root(name = "result", strict = false)
public class OldLogResponse {
    /**
     * Elements are optional and unknown ones are ignored; a missing element leaves its field null.
     */
    @Element(name = "resultCd", required = false)
    public String resultCd;

    @Element(name = "logSno", required = false)
    public String logSno;
}
