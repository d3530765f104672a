/*
 * AsyncTask with two modes chosen by the constructor. Mode 0 decodes the first camera frame for a
 * weakly held QRCodeReaderView. On the UI thread it then maps the result points from preview size
 * to view size and passes them on with the text. Mode 1 sleeps for a DelayedAction's delay,
 * performs it on the background thread and returns null.
 */
package app.qrcode;

import app.core.ActionDispatcher;
import app.barcode.GlobalHistogramBinarizer;
import app.qr.QrBitmapSource;
import app.qr.QrPoint;
import app.qr.QrResult;
import app.scan.DelayedAction;
import app.scan.ScanConfig;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.util.Log;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.lang.ref.WeakReference;

public final class QrDecodeTask extends AsyncTask {

	/**
	 * 0 means source is a WeakReference to the view and the task decodes; 1 means source is a
	 * DelayedAction. Both doInBackground and onPostExecute cast source by this value.
	 */
	public final int mode;
	
	public final Object source;
	
	public QrDecodeTask(QRCodeReaderView qRCodeReaderView)
	{
		this.mode = 0;
		
		// Weakly held so a pending decode does not keep the view alive; if it is collected, the
		// task returns null and delivers nothing.
		this.source = new WeakReference<QRCodeReaderView>(qRCodeReaderView);
	}
	
	public QrDecodeTask(DelayedAction delayedAction)
	{
		this.mode = 1;
		
		this.source = delayedAction;
	}
	

	@Override
	public final Object doInBackground(Object[] params) 
	{
		QrResult decodedResult = null;
		DelayedAction delayedAction = null;
		
		switch(mode) {
		case 0:
			// Only frames[0] is decoded; the caller must pass at least one frame.
			byte[][] frames = (byte[][]) params;
	        
			WeakReference<QRCodeReaderView> reader = (WeakReference<QRCodeReaderView>) source;
			
	        QRCodeReaderView qrCodeReaderView = (QRCodeReaderView)reader.get();
	        
	        QrResult resultPoints = null;
			if (qrCodeReaderView != null)
			{
		          qrCodeReaderView.e.getClass();
		          
		          QrBitmapSource lSource = new QrBitmapSource(frames[0], qrCodeReaderView.c, qrCodeReaderView.d, 
		        		  qrCodeReaderView.c, qrCodeReaderView.d);
		          
		          
		          ActionDispatcher dispatcher = new ActionDispatcher(new GlobalHistogramBinarizer(lSource));
		              
		          // Each decode failure is logged and swallowed, leaving resultPoints null so
		          // onPostExecute delivers nothing.
		          try {
					
		             resultPoints = qrCodeReaderView.b.decode(dispatcher);
				
		          }
		          catch (ChecksumException e)
				{
					Log.d("com.dlazaro66.qrcodereaderview.QRCodeReaderView", "ChecksumException", e);
				}
				catch (NotFoundException e)
				{
					Log.d("com.dlazaro66.qrcodereaderview.QRCodeReaderView", "No QR Code found");
				}
				catch (FormatException e)
				{
					Log.d("com.dlazaro66.qrcodereaderview.QRCodeReaderView", "FormatException", e);
				}
				catch (Exception exception)
				{
					Log.d("com.dlazaro66.qrcodereaderview.QRCodeReaderView", "Exception", exception);
				} finally {
					
	                qrCodeReaderView.b.getClass();
				
				}
			  }
			  decodedResult = resultPoints;
			  break;
		
		default:
			
			delayedAction = (DelayedAction) source;
			
			try {
				// An interrupted sleep is ignored and the action still runs, possibly early, on
				// the background thread.
				Thread.sleep(delayedAction.delayMillis);
			} catch (InterruptedException e) {
			}
			
			delayedAction.perform();
			
		}
		  
		  return decodedResult;
	}
	
	@Override
	public void onPostExecute(Object output) { 
		switch (mode) {
		
		case 0:
		QrResult result = (QrResult) output;
        super.onPostExecute(result);
        
        QRCodeReaderView qrCodeReaderView = (QRCodeReaderView) ((WeakReference)source).get();

        if (qrCodeReaderView != null && result != null && qrCodeReaderView.a != null) {
        	// Values other than 90 and 270 keep the preview axes lined up with the view; 90 and
        	// 270 swap them, so view width is scaled against preview height.
        	int rotation =  QRCodeReaderView.a(qrCodeReaderView);
        	
        	PointF[] resultPointFs;
        	
        	// Map the points from preview coordinates to view coordinates.
        	if (rotation!= 90 && rotation != 270)
        	{
        		resultPointFs = new PointF[result.resultPoints.length];
        		ScanConfig scanConfig = qrCodeReaderView.e;
        		
        		Point previewPoint = (android.graphics.Point) scanConfig.cameraConfig.previewSize;
        		
		        float j = previewPoint.x;
		        float k = previewPoint.y;
		        // Scale from preview pixels to view pixels; a 1080-wide view over a 1920-wide
		        // preview gives 0.5625.
		        float widthRatio = qrCodeReaderView.getWidth() / j;
		        float heightRatio = qrCodeReaderView.getHeight() / k;
		        
		        int n = 0; 
		        for (QrPoint point : result.resultPoints)
		        {
		          // Both axes are mirrored from the far edge: a point at preview x 0 lands on the
		          // view's right edge.
		          PointF transformedPoint = new PointF(qrCodeReaderView.getWidth() - widthRatio * point.x, qrCodeReaderView.getHeight() - heightRatio * point.y);
		          if (scanConfig.cameraFacing == 1) {
		            // Facing value 1 flips x back, so along x the point is only scaled: width -
		            // (width - r*x) = r*x.
		            transformedPoint.x = (qrCodeReaderView.getWidth() - transformedPoint.x);
		          }
		          resultPointFs[n++] = transformedPoint;
		        }
        		
        	}
        	else { 
		        resultPointFs = new PointF[result.resultPoints.length];
		        
		        ScanConfig scanConfig2 = qrCodeReaderView.e;
		        
		        Point previewPoint2 = (android.graphics.Point) scanConfig2.cameraConfig.previewSize;
		        
		        float j2 = previewPoint2.x;
		        float k2 = previewPoint2.y;
		        float f12 = qrCodeReaderView.getWidth() / k2;
		        float f22 = qrCodeReaderView.getHeight() / j2;
		        int n2 = 0;
		        
		        for (QrPoint point : result.resultPoints)
		        {
		           // New x is measured back from the end of preview y and new y scales preview x;
		           // with preview height 1080, view width 1080 and point y 80, x becomes 1000.
		           PointF rotatedPoint = new PointF(f12 * (k2 - point.y), point.x * f22);
		          if (scanConfig2.cameraFacing == 1) {
		            rotatedPoint.y = (qrCodeReaderView.getHeight() - rotatedPoint.y);
		          }
		          resultPointFs[n2++] = rotatedPoint;
		        }
		        
	        }
 
            // Execute the callback to the listener
            qrCodeReaderView.a.onQrCodeRead(result.text, resultPointFs);
        }
        return;
		default:
			super.onPostExecute(output);
			return;
	}
	}

}
