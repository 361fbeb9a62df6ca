/*
 * Loads a paged music list on an IO coroutine and plays its tracks through the voice room's audio
 * effect manager, using each track's list index as its music id. loadMusicPage appends each
 * fetched page to musicList and tells the listener. playMusic needs a filled list and an in-range
 * index. It stops the previous track, sets volumes, starts publishing playback, and registers an
 * observer that forwards start, progress and completion to the listener. On completion the
 * observer plays the next track. getInstance hands out one shared manager that holds the playback
 * state.
 */
package app.gift

import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.room.bean.MusicBean
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import com.blankj.utilcode.util.LogUtils
import app.room.dialog.RoomCommonRepository
import app.room.dialog.getMusicListCall
import base.BaseApplication
import toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class MusicPlayerManager {
    val musicApi: RoomCommonRepository? =
        RoomCommonRepository(BaseApplication.getContext())

    var listener: MusicCallback? = null

    /**
     * Page number sent with the next request; it advances only after a 200 response, and
     * loadMusicPage(true) resets it to 0.
     */
    var page = 1
    val musicList = arrayListOf<MusicBean.Music>()

    @JvmField
    var currentIndex = -1
    @JvmField
    var isPlaying = false
    @JvmField
    var isPaused = false
    @JvmField
    var volume = 40
    var playbackPosition: Long = 0 // 当前播放位置

    /**
     * With isFirst true the list is cleared and paging restarts at 0; otherwise the next page is
     * appended. Each request asks for 50 items of type 0.
     */
    fun loadMusicPage(isFirst: Boolean) {
        if(isFirst){
            page = 0
            musicList.clear()
        }

        CoroutineScope(Dispatchers.IO).launch {
            val response = musicApi?.let { api ->
                executeRequest { getMusicListCall(api, JSONObject().apply {
                    put("page", page)
                    put("page_size", 50)
                    put("type", 0)
                }) }
            }

            // The listener receives the page data before it is added to musicList. Any other code,
            // or a null response, shows the response message as a toast.
            if(response?.code == 200){
                page += 1
                response?.data?.let {
                    listener?.onMusicChanged(it)
                    musicList.addAll(it.list)
                }
            }else{
                ToastUtils.show(response?.msg)
            }
        }
    }

    /**
     * The index is both the position in musicList and the engine's music id; an index outside
     * musicList throws before playback starts.
     */
    fun playMusic(index: Int, onPlayStatus: ((String) -> Unit)?) {
        // -1 means nothing has played yet; otherwise the previous id is stopped before
        // currentIndex is overwritten.
        if (currentIndex != -1) {
            getAudioEffectManager2()!!.stopPlayMusic(currentIndex)
        }
        currentIndex = index
        val music = musicList[index]

        // Local playout volume is fixed at 30, while the published volume comes from the volume
        // field, which defaults to 40.
        getAudioEffectManager2()!!.setMusicPlayoutVolume(index, 30);
        getAudioEffectManager2()!!.setMusicPublishVolume(index, volume);

        val params = TXAudioEffectManager.AudioMusicParam(
            index,
            music.music_path
        )

        params.publish = true // 是否将音乐传到对端
        LogUtils.e("startPlay ${params.toJson()}")

        getAudioEffectManager2()!!.startPlayMusic(params)

        // The observer is bound to currentIndex, which here equals index.
        getAudioEffectManager2()?.setMusicObserver(currentIndex, object :
            TXAudioEffectManager.TXMusicPlayObserver {
            override fun onStart(id: Int, errCode: Int) {//开始播放
                onPlayStatus?.invoke("onStart")
                isPlaying = true
                isPaused = false

                val trackingPath = params.path

                getAudioEffectManager2()?.let {
                    // Each onStart starts a new thread for DurationTask. Its progress callback
                    // stores playbackPosition and forwards the value to onProgress.
                    val durationTask = DurationTask(this@MusicPlayerManager, trackingPath) { progress -> // 播放的进度
                        playbackPosition = progress
                        listener?.onProgress(progress)
                    }
                    Thread(durationTask).start()
                }


                listener?.onStart()
            }

            override fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {
                // curPtsMS：当前播放的进度
                listener?.onDuration(curPtsMS)
            }

            // The next index is played, wrapping after the last track. For example, with 3 tracks,
            // finishing index 2 plays index 0.
            override fun onComplete(id: Int, errCode: Int) {//播放完成
                listener?.onComplete()
                // 切换下一首
                if (index < musicList.size - 1) {
                    playMusic(index + 1, onPlayStatus) // 播放下一首
                } else {
                    playMusic(0, onPlayStatus)

                }
            }
        })
    }

    companion object {
        @Volatile
        private var instance: MusicPlayerManager? = null

        /**
         * Returns the stored instance, or creates and stores one inside a lock.
         */
        fun getInstance(): MusicPlayerManager =
            instance ?: synchronized(this) {
                MusicPlayerManager().also { instance = it }
            }

        // 获取音频效果管理器
        @JvmStatic
        fun getAudioEffectManager2(): TXAudioEffectManager? {
            // The manager is fetched again from the shared voice room on each call. The nullable
            // result is force-unwrapped in most of playMusic.
            val mContext = BaseApplication.getContext()
            return TRTCVoiceRoom.sharedInstance(mContext).getAudioEffectManager()
        }
    }

}
