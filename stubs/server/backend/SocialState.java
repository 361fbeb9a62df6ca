package backend;

import java.util.ArrayList;
import java.util.List;

/** The backend stand-in's state of the room's social side: the rooms' dispatch orders, the stickers. */
public final class SocialState {
    /** A dispatch order placed in a room; status 1 dispatching, 2 finished. */
    public static final class Order {
        public final String order_id;
        public final int room_id;
        public final int user_id;
        public final String order_info;
        public final int order_price;
        public final long create_time;
        public int status = 1;

        Order(String orderId, int roomId, int userId, String info, int price, long createTime) {
            this.order_id = orderId;
            this.room_id = roomId;
            this.user_id = userId;
            this.order_info = info;
            this.order_price = price;
            this.create_time = createTime;
        }
    }

    /** All orders, the newest last. */
    public final List<Order> orders = new ArrayList<>();

    /** The stickers users can send in rooms, by id (1-based), each a picture under /media/. */
    public final List<String> stickers = new ArrayList<>(List.of("sticker_smile.png", "sticker_heart.png", "sticker_clap.png"));

    /** The loudspeaker prices in diamonds: the small one (a room) and the big one (every room). */
    public int smallBroadcastPrice = 10;
    public int bigBroadcastPrice = 100;

    synchronized void reset() {
        smallBroadcastPrice = 10;
        bigBroadcastPrice = 100;
        orders.clear();
        stickers.clear();
        stickers.addAll(List.of("sticker_smile.png", "sticker_heart.png", "sticker_clap.png"));
    }

    synchronized Order dispatch(int roomId, int userId, String info, int price) {
        Order order = new Order("o" + (orders.size() + 1), roomId, userId, info, price, System.currentTimeMillis() / 1000);
        orders.add(order);
        return order;
    }

    /** The order by id, or null. */
    public synchronized Order order(String orderId) {
        for (Order o : orders) {
            if (o.order_id.equals(orderId)) return o;
        }
        return null;
    }
}
