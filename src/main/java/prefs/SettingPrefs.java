package prefs;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * The general settings' switches (one: gift effects, two: entrance effects), kept in MMKV; both
 * are on until turned off. {@link #switchOne} and {@link #switchTwo} are the stores behind the
 * properties {@link #$$delegatedProperties} names.
 */
public final class SettingPrefs {
    /**
     * Index 0 is switchOne and index 1 is switchTwo. The getters depend on this order.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingPrefs.class, "switchOne", "getSwitchOne()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingPrefs.class, "switchTwo", "getSwitchTwo()Z", 0))
    };

    public final ReadWriteProperty<Object, Boolean> switchOne = new Stored("switch_one");
    public final ReadWriteProperty<Object, Boolean> switchTwo = new Stored("switch_two");

    public boolean getSwitchOne() {
        return switchOne.getValue(this, $$delegatedProperties[0]);
    }

    public boolean getSwitchTwo() {
        return switchTwo.getValue(this, $$delegatedProperties[1]);
    }

    /** One switch stored under its key. */
    private static final class Stored implements ReadWriteProperty<Object, Boolean> {
        private final String key;

        Stored(String key) {
            this.key = key;
        }

        private static MMKV store() {
            // The store is opened by id on every read and write. MMKV must be initialised before
            // the first use.
            return MMKV.mmkvWithID("setting_prefs");
        }

        @Override
        public Boolean getValue(Object thisRef, KProperty<?> property) {
            // An unset key reads as true, so a switch is on until it is first written.
            return store().decodeBool(key, true);
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
            store().encode(key, value);
        }
    }
}
