package com.valritor.wordcabin;

/**
 * Receives an image from bb_asyncloaders.g_LoadImageAsync; the image is null when it failed to
 * load.
 */
interface c_IOnLoadImageComplete{
	void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source);
}
