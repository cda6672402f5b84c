// Stand-in for Matisse's GlideEngine: the picker's image loader.
package com.zhihu.matisse.engine.impl;

/**
 * Empty here. Matisse's engine loads thumbnails and images through Glide.
 */
public class GlideEngine {
}
