/**
 * Stand-in for Matisse's GlideEngine (not served): the picker's thumbnail loader. The stand-in
 * picker (MatisseActivity) shows no thumbnails, so it has nothing to load.
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
