package b3;

/**
 * A download id with a flag computed for it (BoardPageStream.withFlag): whether the web page's
 * item already has a download that is to be handled.
 */
public class DownloadResult {

    /**
     * Both values are boxed and may be null; unboxing a null throws NullPointerException.
     */
    private final Long value;
    private final Boolean flag;

    public DownloadResult(Long value, Boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    public Long value() {
        return value;
    }

    public Boolean flag() {
        return flag;
    }
}
