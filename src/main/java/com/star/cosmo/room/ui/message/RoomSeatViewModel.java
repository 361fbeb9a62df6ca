/*
 * Declares a view model built from a RoomMessageRepository, together with two callback contracts
 * for room seats. SeatClickListener reports a tapped seat with a participant value and a business
 * type. RoomSeatListener reports seat state, list and count changes, received signalling and
 * top-giver updates.
 */
package com.star.cosmo.room.ui.message;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.bean.signalling.GiftMsg;

import room.message.RoomMessageRepository;

import java.util.List;

import app.room.listener.SeatClickHandler2;

import app.base.BaseViewModel;

public final class RoomSeatViewModel extends BaseViewModel {

    public RoomSeatViewModel(RoomMessageRepository repository) {

    }

    public interface SeatClickListener {
        void onSeatClick(SeatBean seatBean, Integer participantInfo, int bizType);
    
    }

    public interface RoomSeatListener {

        void onSeatStateChanged(int changedSeatIndex, int changeState, int sequence);

        void onSeatListChange(List<SeatBean> updatedSeatList);

        void onSeatCountChanged(int seatCountChanged);

        void onSignalReceived(SeatClickHandler2 signalling);

        void onTopBossUpdated(int seatNo, int singleAmount, List<GiftMsg.TopBoss> singleTopBoss, List<GiftMsg.TopBoss> allTopBoss);
    }

}
