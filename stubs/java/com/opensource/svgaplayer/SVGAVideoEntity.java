package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer's decoded animation (not served): the stand-in parser decodes nothing, so
 * it holds no frames or sprites.
 */
public class SVGAVideoEntity {
}
