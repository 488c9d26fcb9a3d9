/*
 * Callbacks through which managers, dialogs and widgets report back to the node or scene that owns
 * them.
 */
package com.valritor.wordtower2;

interface c_IPuzzleManagerCallback{
	void p_onLevelsAdded();
	void p_onPuzzleLoaded(c_PuzzleData t_puzzleData);
	void p_onDownloadError();
}
/**
 * c_PurchaseManager passes a completion on only to an active scene that implements this; status 0
 * means paid, with the coins already added.
 */
interface c_IPurchaseListener{
	void p_onPurchaseComplete(int t_status,c_Product t_product,int t_errorCode,String t_msg);
	void p_onRestorePurchasesComplete(int t_status,c_Product[] t_products);
}
interface c_IDownloaderCallback{
	void p_onTextAvailable(String t_text,String t_path);
	void p_onFileAvailable(String t_path);
	void p_onImageAvailable(c_Image t_img,String t_path);
	void p_onDownloadError2(int t_code,String t_path);
}
interface c_IActionCallback{
	void p_onActionComplete(c_Action t_action,c_Node2d t_node);
}
interface c_ICarouselCallback{
	void p_onCarouselTileTap(int t_tileIndex,c_Node2d t_tile,float t_x,float t_y);
}
interface c_ICoinCounterCallback{
	void p_showPurchaseDialog(int t_currency);
}
/**
 * -1 when back or the close button closed it.
 */
interface c_IDialogCallback{
	void p_onButtonPressed(c_Popup t_popup,int t_buttonIndex);
}
