/*
 * Gson target that unwraps a single SpreakerShow from the "show" key inside the "response" object.
 */
package it.pixel.music.model.dto;

import it.pixel.music.model.podcast.SpreakerShow;

public class SpreakerShowDTO {
    private SpreakerShowResponseDTO response;

    public SpreakerShow getSpreakerShow() {
        return response.show;
    }

    private class SpreakerShowResponseDTO {

        private SpreakerShow show;
    }

}
