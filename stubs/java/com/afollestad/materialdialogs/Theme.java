// Stand-in for material-dialogs (support-library build, not usable here): the dialog's platform theme.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT(android.R.style.Theme_Material_Light_Dialog_Alert);

    final int style;

    Theme(int style) {
        this.style = style;
    }
}
