/*
 * Implements FaqContent.FaqCallback without declaring any members of its own.
 */
package app.support;

import app.faq.FaqContent;

public final class EmptyDialogListener implements FaqContent.FaqCallback {
}
