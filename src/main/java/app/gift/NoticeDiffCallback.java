/*
 * DiffUtil item callback for NoticeBean lists. It identifies a notice by the id of the Order
 * attached to its XMessage and compares contents by that order's status. Both methods resolve each
 * side the same way: a missing XMessage, or an attachment that is not an Order, gives null.
 * Intrinsics.areEqual then compares null-safely, so two notices without orders count as the same
 * item with equal contents.
 */
package app.gift;

import com.star.cosmo.common.bean.NoticeBean;
import com.star.cosmo.room.bean.OrderListBean.Order;
import com.star.cosmo.common.db.XMessage;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
   /**
    * Only the order status is compared, so changes elsewhere in a notice do not make DiffUtil
    * report a content change.
    */
   @Override
   public final boolean areContentsTheSame(Object oldObject, Object newObject) {
      NoticeBean oldItem = (NoticeBean)oldObject;
      NoticeBean newItem = (NoticeBean)newObject;
      XMessage oldMessage = oldItem.getXMessage();
      Object oldAttach;
      if (oldMessage != null) {
         oldAttach = oldMessage.getAttachObject();
      } else {
         oldAttach = null;
      }

      Order oldOrder;
      if (oldAttach instanceof Order) {
         oldOrder = (Order)oldAttach;
      } else {
         oldOrder = null;
      }

      XMessage newMessage = newItem.getXMessage();
      Object newAttach;
      if (newMessage != null) {
         newAttach = newMessage.getAttachObject();
      } else {
         newAttach = null;
      }

      Order newOrder;
      if (newAttach instanceof Order) {
         newOrder = (Order)newAttach;
      } else {
         newOrder = null;
      }

      Integer oldStatus = null;
      if (oldOrder != null) {
         oldStatus = oldOrder.getStatus();
      }

      Integer newStatus;
      if (newOrder != null) {
         newStatus = newOrder.getStatus();
      } else {
         newStatus = null;
      }

      // Example: old status 1 and new status 2 give false, so the row is rebound. A null status on
      // both sides gives true.
      return Intrinsics.areEqual(oldStatus, newStatus);
   }

   @Override
   public final boolean areItemsTheSame(Object oldObject, Object newObject) {
      NoticeBean oldItem = (NoticeBean)oldObject;
      NoticeBean newItem = (NoticeBean)newObject;
      XMessage oldMessage = oldItem.getXMessage();
      Object oldAttach;
      if (oldMessage != null) {
         oldAttach = oldMessage.getAttachObject();
      } else {
         oldAttach = null;
      }

      Order oldOrder;
      if (oldAttach instanceof Order) {
         oldOrder = (Order)oldAttach;
      } else {
         oldOrder = null;
      }

      XMessage newMessage = newItem.getXMessage();
      Object newAttach;
      if (newMessage != null) {
         newAttach = newMessage.getAttachObject();
      } else {
         newAttach = null;
      }

      Order newOrder;
      if (newAttach instanceof Order) {
         newOrder = (Order)newAttach;
      } else {
         newOrder = null;
      }

      String oldOrderId = null;
      if (oldOrder != null) {
         oldOrderId = oldOrder.getOrder_id();
      }

      String newOrderId;
      if (newOrder != null) {
         newOrderId = newOrder.getOrder_id();
      } else {
         newOrderId = null;
      }

      // Ids are compared with equals, not identity. A null id on only one side gives false, so the
      // rows count as different items.
      return Intrinsics.areEqual(oldOrderId, newOrderId);
   }
}
