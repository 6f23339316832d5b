// Stand-in for daimajia's SwipeAdapterInterface (com.daimajia.swipe.interfaces.SwipeAdapterInterface): gives the SwipeLayout id of a row.
package com.daimajia.swipe.interfaces;

/**
 * 由使用 SwipeItemMangerImpl 的 Adapter 实现：返回 position 行中 SwipeLayout 的 id。
 */
public interface SwipeAdapterInterface {
	int getSwipeLayoutResourceId(int position);
}
