// Stand-in for Glide's CircleCrop transformation.
package com.bumptech.glide.load.resource.bitmap;

public class CircleCrop {
}
