package app.play.common;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public final class ClientSettings {
    /**
     * Built once in the static block with a new ApiExceptionMapper and the main looper.
     */
    public static final ClientSettings MAIN;
    public final ApiExceptionMapper mapper;

    static {
        final ApiExceptionMapper defaultMapper = new ApiExceptionMapper();

        final Looper mainLooper = Looper.getMainLooper();

        MAIN = new ClientSettings(defaultMapper, mainLooper);
    }

    /**
     * The looper is accepted but not stored; only the mapper is kept.
     */
    public ClientSettings(ApiExceptionMapper mapper, Looper looper) {

        this.mapper = mapper;
    }
}
