package app.play.common;

import android.os.Looper;

import mapping.StatusMapper;

public final class ClientSettings {
    /**
     * Built once in the static block with a new StatusMapper and the main looper.
     */
    public static final ClientSettings MAIN;
    public final StatusMapper mapper;

    static {
        final StatusMapper defaultMapper = new StatusMapper();

        final Looper mainLooper = Looper.getMainLooper();

        MAIN = new ClientSettings(defaultMapper, mainLooper);
    }

    /**
     * The looper is accepted but not stored; only the mapper is kept.
     */
    public ClientSettings(StatusMapper mapper, Looper looper) {

        this.mapper = mapper;
    }
}
