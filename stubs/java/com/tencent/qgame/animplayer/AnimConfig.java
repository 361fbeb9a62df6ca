package com.tencent.qgame.animplayer;

/**
 * Stand-in for the VAP animation player's AnimConfig (VAP decodes video with MediaCodec and draws
 * with OpenGL, which can't run here): the configuration of a file, which the stand-in never reads.
 */
public class AnimConfig {
}
