package com.daldevel.sargodhagymkhanaclub.helper;

/**
 * Dialog helper that SubMenuListAdapter declares; the adapter builds its dialogs itself.
 */
public class AlertDialogHelper {
}
