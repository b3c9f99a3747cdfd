/*
 * Declares two message jobs: one handles received messages and one resends outgoing ones.
 */
package com.cyreno.service.z5md.task;

/**
 * 消息处理的Task
 *
 */
public interface IZ5MdXiaoxTask {
	public void handleXiaoxJiesh();
	
	public void handleXiaoxFas();
}
