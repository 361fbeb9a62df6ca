/*
 * Keeps an in-memory, newest-first cache of up to 100 room chat entries built from RoomMsgEvent
 * posts, and hands out filtered copies of it. The constructor registers the instance on the
 * default EventBus, so posted events reach onSendMsgEvent. That method turns each event into a
 * MessageEntity and inserts it at the front. filterMessages copies matching entries while holding
 * the list's own lock, using MessageFilters for the room, broadcast and gift views. InstanceHolder
 * lazily creates one shared instance.
 */
package app.gift;

import com.star.cosmo.common.event.RoomMsgEvent;
import com.star.cosmo.room.bean.MessageEntity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.LogUtils;

import kotlin.collections.CollectionsKt;

public final class MessageCache {
   public static final MessageCache.InstanceHolder holder = new MessageCache.InstanceHolder();
   /**
    * Synchronized LinkedList whose monitor is the list itself. Single calls lock it implicitly,
    * and compound steps lock it explicitly, so the two exclude each other. Index 0 holds the
    * newest entry.
    */
   public final List<MessageEntity> messages;
   public final int maxSize;
   /**
    * Volatile, so an instance published inside InstanceHolder's lock is fully visible to threads
    * that read it without locking.
    */
   public static volatile MessageCache instance;

   public MessageCache() {
      this.messages = Collections.synchronizedList(new LinkedList<>());
      this.maxSize = 100;
      // Events posted before this registration are not received.
      EventBus.getDefault().register(this);
   }

   // type 0: all, 1: room messages, 2: server broadcasts, 3: gift messages, 4: messages of type 1; anything else: all
   public final ArrayList<MessageEntity> filterMessages(int type) {
      ArrayList<MessageEntity> result;
      // Holding the list's monitor for the whole scan stops onSendMsgEvent from inserting or
      // trimming mid-iteration, which could otherwise throw ConcurrentModificationException.
      synchronized (this.messages) {
         if (type == 0) {
            ArrayList<MessageEntity> filtered = new ArrayList<>();
            for (MessageEntity it : this.messages) {
               filtered.add(it);
            }

            // Each branch returns a new list, so callers may keep or change it without affecting
            // the cache.
            return new ArrayList<>(filtered);
         }

         if (type == 1) {
            ArrayList<MessageEntity> filtered = new ArrayList<>();
            for (MessageEntity it : this.messages) {
               if (MessageFilters.isRoomMessage(it)) {
                  filtered.add(it);
               }
            }

            return new ArrayList<>(filtered);
         }

         if (type == 2) {
            ArrayList<MessageEntity> filtered = new ArrayList<>();
            for (MessageEntity it : this.messages) {
               if (MessageFilters.isServerBroadcast(it)) {
                  filtered.add(it);
               }
            }

            return new ArrayList<>(filtered);
         }

         if (type == 3) {
            ArrayList<MessageEntity> filtered = new ArrayList<>();
            for (MessageEntity it : this.messages) {
               if (MessageFilters.isGiftMessage(it)) {
                  filtered.add(it);
               }
            }

            return new ArrayList<>(filtered);
         }

         if (type == 4) {
            ArrayList<MessageEntity> filtered = new ArrayList<>();
            for (MessageEntity it : this.messages) {
               // A plain type test with no room or broadcast check, unlike the
               // MessageFilters-based views.
               if (it.getType() == 1) {
                  filtered.add(it);
               }
            }

            return new ArrayList<>(filtered);
         }

         // Any type outside 0 to 4 falls through to a full copy, just like type 0.
         result = new ArrayList<>(this.messages);
      }

      return result;
   }

   /**
    * Runs on a background thread, so it can race with filterMessages. Add and trim share one lock for
    * that reason.
    */
   @Subscribe(
      threadMode = ThreadMode.ASYNC
   )
   public final void onSendMsgEvent(RoomMsgEvent event) {
      MessageEntity msgEntity;
      LogUtils.i(event, event.getType());
      TRTCVoiceRoomDef.UserInfo user = event.getUserInfo();
      // Types 7 and 11 carry gift details (value, count, name, remark, subtype). Every other type
      // gets 0, 0, two empty strings and subtype 0 in those slots.
      if (event.getType() != 7 && event.getType() != 11) {
         String giftUrl = event.getGiftUrl();
         // A null gift URL becomes an empty string, and a null count becomes 0.
         if (giftUrl == null) {
            giftUrl = "";
         }

         Integer num = event.getNum();
         msgEntity = new MessageEntity(user, event.getMsg(), giftUrl, num != null ? num : 0, event.getType(), 0, 0, "", "", 0, event.getToUserId(), event.isAllServerMsg(), event.getFromRoomID(), event.getBoxType());
      } else {
         String giftUrl = event.getGiftUrl();
         if (giftUrl == null) {
            giftUrl = "";
         }

         Integer num = event.getNum();
         int count = num != null ? num : 0;
         Integer value = event.getValue();
         int giftValue = value != null ? value : 0;
         // Both count and giftCount are read from getNum, so they always hold the same value.
         Integer secondNum = event.getNum();
         int giftCount = secondNum != null ? secondNum : 0;
         String giftName = event.getGiftName();
         msgEntity = new MessageEntity(user, event.getMsg(), giftUrl, count, event.getType(), giftValue, giftCount, giftName == null ? "" : giftName, event.getRemark(), event.getSubType(), event.getToUserId(), event.isAllServerMsg(), event.getFromRoomID(), event.getBoxType());
      }

      // Type -100 acts as a reset: the whole cache is emptied and that event is not stored.
      if (msgEntity.getType() == -100) {
         this.messages.clear();
      } else {
         synchronized (this.messages) {
            // Inserting at index 0 keeps the list newest first. On a LinkedList, front insertion
            // and tail removal are cheap.
            this.messages.add(0, msgEntity);
            // Example: with 100 entries, one more insert makes the size 101, which is over 100.
            // The oldest entry at the tail is then removed, leaving 100.
            if (this.messages.size() > this.maxSize) {
               // trim the cache back to its size limit
               CollectionsKt.removeLast(this.messages);
            }
         }
      }
   }

   public static final class InstanceHolder {
      public final MessageCache getInstance() {
         // Double-checked locking: the unlocked read skips the lock once the instance exists. The
         // second read inside the lock stops two threads that both saw null from each creating a
         // cache and registering it with EventBus.
         MessageCache current = MessageCache.instance;
         if (current == null) {
            synchronized (this) {
               current = MessageCache.instance;
               if (current == null) {
                  current = new MessageCache();
                  MessageCache.instance = current;
               }
            }
         }

         return current;
      }
   }
}
