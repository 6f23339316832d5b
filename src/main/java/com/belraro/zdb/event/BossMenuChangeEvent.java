/*
 * Carries an int array payload in one final public field for a menu change event.
 */
package com.belraro.zdb.event;

/**
 * <p/>菜单变动
 */
public class BossMenuChangeEvent {
    public final int[] value;

    public BossMenuChangeEvent(int[] value) {
        this.value = value;
    }
}
