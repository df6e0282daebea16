package de.prinonor.powerfolder.ui.dialog;

/**
 * Kind of a message dialog; sets its icon.
 */
public enum GenericDialogType {
    ERROR
}
