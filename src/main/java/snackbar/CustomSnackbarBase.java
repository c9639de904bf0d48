/*
 * An empty abstract layer over BaseSnackbarLayout that adds no members.
 */
package snackbar;

public abstract class CustomSnackbarBase extends BaseSnackbarLayout {
}
