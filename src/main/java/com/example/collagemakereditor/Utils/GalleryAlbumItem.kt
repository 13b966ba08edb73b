package com.example.collagemakereditor.Utils

/**
 * One media-store bucket. imageIdList and orientationList are parallel, and gridItems holds the
 * tiles the gallery grid shows for it.
 */
class GalleryAlbumItem {
    var ID = 0
    var name = ""
    var imageIdForThumb: Long = 0
    val imageIdList = ArrayList<Long>()
    val orientationList = ArrayList<Int>()
    var gridItems = ArrayList<GalleryViewItem>()
}
