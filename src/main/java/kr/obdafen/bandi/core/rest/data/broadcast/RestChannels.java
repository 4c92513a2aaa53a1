package kr.obdafen.bandi.core.rest.data.broadcast;

import java.util.HashMap;
import java.util.List;

/**
 * The channels of the broadcast answer: each channel's code with its programs.
 */
public class RestChannels extends HashMap<String, List<RestProgram>> {
    /**
     * Keep this at 1L, because changing it breaks deserializing maps written earlier.
     */
    private static final long serialVersionUID = 1L;
}
