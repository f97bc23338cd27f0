package com.mitano.traffic.library.netstatus;

/**
 * 网络变化的观察者,默认实现了两个空方法.
 * 子类有需要可以覆盖其方法,在有网络变化后会调用覆盖了的方法
 * 
 * 
 */
public class NetChangeObserver {

	/**
	 * 网络连接连接时调用
	 */
	public void onNetConnected(NetUtils.NetType type) {

	}

	/**
	 * 当前没有网络连接
	 */
	public void onNetDisConnect() {

	}

}
