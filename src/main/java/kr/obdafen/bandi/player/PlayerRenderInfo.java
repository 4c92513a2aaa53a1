/*
 * Immutable record of a render event with a width and height, built through the nested builder
 * from newBuilder since the constructor is package-private.
 */
package kr.obdafen.bandi.player;

public class PlayerRenderInfo {

    public static RenderInfoBuilder newBuilder() {
        return new RenderInfoBuilder();
    }

    static public class RenderInfoBuilder {
        private RenderEvent event = RenderEvent.NONE;
        /**
         * -1 marks an unset size: newBuilder().setEvent(RenderEvent.RESIZE).build() yields RESIZE
         * with width and height -1.
         */
        private int width = -1;
        private int height = -1;

        /**
         * Each call makes a new instance from the current values, so one builder can produce
         * several.
         */
        public PlayerRenderInfo build() {
            return new PlayerRenderInfo(event, width, height);
        }

        public RenderInfoBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public RenderInfoBuilder setEvent(RenderEvent event) {
            this.event = event;
            return this;
        }

        public RenderInfoBuilder setWidth(int width) {
            this.width = width;
            return this;
        }
    }

    public enum RenderEvent {
        NONE, RESIZE, FIRST_RENDER
    }

    private final RenderEvent event;
    private final int width;
    private final int height;

    PlayerRenderInfo(RenderEvent event, int width, int height) {
        this.event = event;
        this.width = width;
        this.height = height;
    }
}
