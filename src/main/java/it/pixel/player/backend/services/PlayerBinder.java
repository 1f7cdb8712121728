package it.pixel.player.backend.services;

import android.os.Binder;

/**
 * Hands the service to the clients bound in this process.
 */
public class PlayerBinder extends Binder {

    private final PixelPlayerService service;

    public PlayerBinder(PixelPlayerService service) {
        this.service = service;
    }

    public PixelPlayerService getService() {
        return service;
    }
}
