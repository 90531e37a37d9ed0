package com.vellaria.cleaner.model;

/**
 * Battery state shown on the charge lock screen. Power values are in mAh, temperature in whole
 * degrees Celsius; hasHour/hasMin is the time left (to full while charging).
 */
public class ChargeInfo {
    private int plugged;
    private int totalPower;
    private int currentPower;
    private int hasHour;
    private int hasMin;
    private String health;
    private int temp;
    private String voltage;
    private int status;

    public ChargeInfo() {
    }

    /**
     * currentPower as a percentage of totalPower, or 0 while the capacity is unknown.
     */
    public int getCurrentPowerPercent() {
        if (totalPower <= 0) {
            return 0;
        }
        return currentPower * 100 / totalPower;
    }

    public int getPlugged() {
        return plugged;
    }

    public void setPlugged(int plugged) {
        this.plugged = plugged;
    }

    public int getTotalPower() {
        return totalPower;
    }

    public void setTotalPower(int totalPower) {
        this.totalPower = totalPower;
    }

    public int getCurrentPower() {
        return currentPower;
    }

    public void setCurrentPower(int currentPower) {
        this.currentPower = currentPower;
    }

    public int getHasHour() {
        return hasHour;
    }

    public void setHasHour(int hasHour) {
        this.hasHour = hasHour;
    }

    public int getHasMin() {
        return hasMin;
    }

    public void setHasMin(int hasMin) {
        this.hasMin = hasMin;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
