/*
 * Holds one page of party rooms: the room list and the is_ended flag. Each room carries its id,
 * name, cover and online count. Values are set only through the constructors and read through
 * getters named after the fields.
 */
package com.star.cosmo.home.bean;

import java.util.List;

/** One page of party rooms; is_ended when no page follows. */
public final class PartyListBean {
    private List<Room> room_list;
    private boolean is_ended;

    public PartyListBean(List<Room> room_list, boolean is_ended) {
        this.room_list = room_list;
        this.is_ended = is_ended;
    }

    public List<Room> getRoom_list() {
        return room_list;
    }

    /**
     * The getter keeps the field's own name, so callers read is_ended().
     */
    public boolean is_ended() {
        return is_ended;
    }

    /** A party room as the lists show it. */
    public static final class Room {
        private int room_id;
        private String room_name;
        private String room_cover;
        private int online_num;

        public Room(int room_id, String room_name, String room_cover, int online_num) {
            this.room_id = room_id;
            this.room_name = room_name;
            this.room_cover = room_cover;
            this.online_num = online_num;
        }

        public int getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getRoom_cover() {
            return room_cover;
        }

        public int getOnline_num() {
            return online_num;
        }
    }
}
