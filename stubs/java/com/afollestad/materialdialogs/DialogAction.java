// Stand-in for material-dialogs (support-library build, not usable here): the button a callback is for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE
}
