/*
 * An entry never changes after it is built. The private constructor copies a Builder's values
 * once; to change an entry, toBuilder() copies every field back, setters change some of them, and
 * build() creates a new entry. Builder strings start as "", so a getter returns null only when a
 * caller passed null in. isSame recognises the same entry across such rebuilds.
 */
package media;

import android.text.TextUtils;

import model.PlayItem;

/**
 * One playlist entry of the mini player: its player type key ("aod-stream", "podcast-stream",
 * "podcast-file", "on-air-audio", ...), the lecture ids, the texts shown, the stream path and, for
 * a downloaded podcast, the local file. Built with builder(); callers name some fields in several
 * ways (subTitle / displaySubtitle / artist, url, filePath, thumbnail, programId, channel ...), and
 * each of those sets the one field it stands for.
 */
public class MediaItem implements PlayItem {

    private final long id;
    private final String type;
    private final String mediaId;
    private final String courseId;
    private final String stepId;
    private final String lectId;
    private final String title;
    private final String subtitle;
    private final String path;
    private final String localPath;
    private final String imageUrl;
    private final String vodChargeCode;
    private final long duration;

    /**
     * Each field is copied by value. Later calls on the same Builder therefore never change an
     * entry that was already built.
     */
    private MediaItem(Builder b) {
        id = b.id;
        type = b.type;
        mediaId = b.mediaId;
        courseId = b.courseId;
        stepId = b.stepId;
        lectId = b.lectId;
        title = b.title;
        subtitle = b.subtitle;
        path = b.path;
        localPath = b.localPath;
        imageUrl = b.imageUrl;
        vodChargeCode = b.vodChargeCode;
        duration = b.duration;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies all thirteen fields, so toBuilder().build() gives an equal entry. For example,
     * toBuilder().filePath(f).build() keeps the same id, lecture ids and path, so isSame still
     * returns true for the result.
     */
    public Builder toBuilder() {
        Builder b = new Builder();
        b.id = id;
        b.type = type;
        b.mediaId = mediaId;
        b.courseId = courseId;
        b.stepId = stepId;
        b.lectId = lectId;
        b.title = title;
        b.subtitle = subtitle;
        b.path = path;
        b.localPath = localPath;
        b.imageUrl = imageUrl;
        b.vodChargeCode = vodChargeCode;
        b.duration = duration;
        return b;
    }

    /**
     * The same entry: equal id and lecture ids and the same stream path. The type and the local
     * file are left out, since resolving a download changes them.
     */
    public boolean isSame(MediaItem other) {
        // TextUtils.equals treats two nulls as equal, so a null and a "" in the same field make
        // the two entries different.
        return other != null && id == other.id
                && TextUtils.equals(courseId, other.courseId)
                && TextUtils.equals(stepId, other.stepId)
                && TextUtils.equals(lectId, other.lectId)
                && TextUtils.equals(path, other.path);
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getStepId() {
        return stepId;
    }

    public String getLectId() {
        return lectId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the same subtitle field as getSubtitle, under a second name.
     */
    public String getSubTitle() {
        return subtitle;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the stream path, like getPath.
     */
    public String getUrl() {
        return path;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public String getThumbnailUrl() {
        return imageUrl;
    }

    /**
     * Several setters write the same field, and the last one called wins. For example,
     * subTitle("a").artist("b") leaves the subtitle "b".
     */
    public static class Builder {
        private long id;
        /**
         * Every string starts as "" and both numbers start at 0, so a partly filled Builder still
         * builds an entry without nulls.
         */
        private String type = "";
        private String mediaId = "";
        private String courseId = "";
        private String stepId = "";
        private String lectId = "";
        private String title = "";
        private String subtitle = "";
        private String path = "";
        private String localPath = "";
        private String imageUrl = "";
        private String vodChargeCode = "";
        private long duration;

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        /**
         * channel sets mediaId; it is the only setter for that field.
         */
        public Builder channel(String channel) {
            this.mediaId = channel;
            return this;
        }

        public Builder courseId(String courseId) {
            this.courseId = courseId;
            return this;
        }

        /**
         * programId and courseId write the same field.
         */
        public Builder programId(String programId) {
            this.courseId = programId;
            return this;
        }

        public Builder stepId(String stepId) {
            this.stepId = stepId;
            return this;
        }

        public Builder lectId(String lectId) {
            this.lectId = lectId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder displayTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * lectNm, title and displayTitle all set the title.
         */
        public Builder lectNm(String lectNm) {
            this.title = lectNm;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder subTitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder displaySubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder artist(String artist) {
            this.subtitle = artist;
            return this;
        }

        /**
         * programName is a fifth name for the subtitle, along with subtitle, subTitle,
         * displaySubtitle and artist.
         */
        public Builder programName(String programName) {
            this.subtitle = programName;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        /**
         * url and path both set the stream path.
         */
        public Builder url(String url) {
            this.path = url;
            return this;
        }

        public Builder localPath(String localPath) {
            this.localPath = localPath;
            return this;
        }

        /**
         * filePath and localPath both set the local file path.
         */
        public Builder filePath(String filePath) {
            this.localPath = filePath;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * thumbnail and imageUrl both set the image that getThumbnailUrl returns.
         */
        public Builder thumbnail(String thumbnail) {
            this.imageUrl = thumbnail;
            return this;
        }

        public Builder vodChargeCode(String vodChargeCode) {
            this.vodChargeCode = vodChargeCode;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * The Builder can be used again: further setter calls followed by build() create another
         * entry, and earlier entries are not affected.
         */
        public MediaItem build() {
            return new MediaItem(this);
        }
    }
}
