/*
 * Holds a weather reading as text (temperature, weather and weatherPic) plus a nested WashCarBean
 * that carries a title and a desc.
 */
package com.velsabex.qichetong.model.publicmodule;

public class WeatherInfoBean {

    /**
     * Kept as text, so any arithmetic on it needs parsing first.
     */
    private String temperature;
    private WashCarBean washCar;
    private String weather;
    private String weatherPic;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public WashCarBean getWashCar() {
        return washCar;
    }

    public void setWashCar(WashCarBean washCar) {
        this.washCar = washCar;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeatherPic() {
        return weatherPic;
    }

    public void setWeatherPic(String weatherPic) {
        this.weatherPic = weatherPic;
    }

    /**
     * Declared as a non-static inner class, so every WashCarBean belongs to an enclosing
     * WeatherInfoBean. Code outside this class must create one with outer.new WashCarBean().
     */
    public class WashCarBean {

        private String desc;
        private String title;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
