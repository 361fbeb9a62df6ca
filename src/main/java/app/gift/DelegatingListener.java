/*
 * Adapts a ConfirmDialog action listener to a SeatResultClickListener. Confirm is forwarded to its
 * onConfirm, and cancel does nothing.
 */
package app.gift;

import com.star.cosmo.room.view.ConfirmDialog;

public final class DelegatingListener implements ConfirmDialog.OnActionListener {
   public final SeatResultClickListener listener;

   public DelegatingListener(SeatResultClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onConfirm() {
      this.listener.onConfirm();
   }
}
