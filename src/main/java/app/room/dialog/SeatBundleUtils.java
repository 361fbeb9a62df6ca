/*
 * Reads the SeatBean stored in a Bundle under the key seatBean, using the class-typed
 * getSerializable; a missing key yields null.
 */
package app.room.dialog;

import android.os.Bundle;

import com.star.cosmo.room.bean.SeatBean;

import java.io.Serializable;

public final class SeatBundleUtils {
    public static Serializable getSeatBean(Bundle bundle) {
        return bundle.getSerializable("seatBean", SeatBean.class);
    }
}
