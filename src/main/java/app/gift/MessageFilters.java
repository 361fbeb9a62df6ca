/*
 * Classification rules that MessageCache uses to build its room, broadcast and gift views. Each
 * rule compares a message's type code and all-server flag, and the room and gift rules also check
 * whether the message came from the room RoomManager currently holds.
 */
package app.gift;

import com.star.cosmo.room.bean.MessageEntity;

public final class MessageFilters {
   public static final boolean isServerBroadcast(MessageEntity item) {
      return item.isAllServer() && (item.getType() == 6 || item.getType() == 7 || item.getType() == 10 || item.getType() == 11);
   }

   /**
    * Example: a type 6 message from another room gives false, while a type 6 from this room gives
    * true. A type 10 gives true only when it is not all-server. Any other type passes only if it
    * is 0, 3, 4, 6 or 9.
    */
   public static final boolean isRoomMessage(MessageEntity item) {
      boolean result = true;
      RoomManager roomManager = RoomManager.holder.getInstance();
      boolean sameRoom;
      if (roomManager.getRoomInfo().getRoom_id() == item.getFromRoomId()) {
         sameRoom = true;
      } else {
         sameRoom = false;
      }

      if (!sameRoom && item.getType() == 6) {
         return false;
      } else {
         if (!item.isAllServer() && item.getType() == 10) {
            return true;
         } else if (item.getType() != 0 && item.getType() != 4 && item.getType() != 6 && item.getType() != 3 && item.getType() != 9) {
            result = false;
         }

         return result;
      }
   }

   /**
    * An all-server message from another room is rejected before the type check. Otherwise only
    * type 7 passes.
    */
   public static final boolean isGiftMessage(MessageEntity item) {
      boolean result = true;
      RoomManager roomManager = RoomManager.holder.getInstance();
      byte sameRoom;
      if (roomManager.getRoomInfo().getRoom_id() == item.getFromRoomId()) {
         sameRoom = 1;
      } else {
         sameRoom = 0;
      }

      if (item.isAllServer() && sameRoom == 0) {
         return false;
      } else if (item.getType() != 7) {
         result = false;
      }

      return result;
   }
}
