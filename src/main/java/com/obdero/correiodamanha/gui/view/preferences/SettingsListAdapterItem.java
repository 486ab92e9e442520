/*
 * A mutable record for one settings row: its label, an id, a row type taken from the TYPE_
 * constants, whether its label follows login state, and the switch's starting state.
 */
package com.obdero.correiodamanha.gui.view.preferences;

public class SettingsListAdapterItem {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_VERSION = 2;
    public boolean defaultSwitchState;
    public int id;
    /**
     * Overwritten by the adapter's getItem when requiresLogin is true.
     */
    public String name;
    public boolean requiresLogin;
    public int type;

    /**
     * Items built this way start with the switch off.
     */
    public SettingsListAdapterItem(String name, int id, int type, boolean requiresLogin) {
        this(name, id, type, requiresLogin, false);
    }

    public SettingsListAdapterItem(String name, int id, int type, boolean requiresLogin, boolean defaultSwitchState) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.requiresLogin = requiresLogin;
        this.defaultSwitchState = defaultSwitchState;
    }
}
