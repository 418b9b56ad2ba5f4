/*
 * Keeps the latest reading of the device's first accelerometer in the package-private fields x, y
 * and z. Readings arrive at the SENSOR_DELAY_GAME rate.
 */
package com.Zenletor.Enginer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class AccelerometerListener implements SensorEventListener
{
        float x = 0.0f;
        float y = 0.0f;
        float z = 0.0f;

        public AccelerometerListener(Context ctx)
        {
        	SensorManager sm =  (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
			// On a device without an accelerometer nothing is registered, and x, y and z stay at
			// 0.
			if (sm.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0)
			{
				Sensor accelerometer = sm.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
				sm.registerListener(this, accelerometer , SensorManager.SENSOR_DELAY_GAME);
			}
        }

        // Not used, but required by the interface
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
        
        @Override
        public void onSensorChanged(SensorEvent event)
        {
                // Android reports acceleration in m/s² along the device's x, y and z axes, gravity
                // included.
                x = event.values[0];
                y = event.values[1];
                z = event.values[2];
        }
}
