package com.miderix.util;

/**
 * This class is for converting coordinates to quadKey and vice versa.
 * 
 * Logic of the class is conversion from geographic (lat,lon) coordinates to quadKey and vice versa.
 * In transformation one additional coordinate space is used - planar. Method of conversion to
 * planar is very close to popular Mercator projection with least possible difference near poles.
 * 
 */
public class CoordinateUtils {
	
	/**
	 * At this latitude, expandLatitude returns about 180. This keeps the planar y range equal to
	 * the x range of -180 to 180 before scaling.
	 */
	static final double LAT_CAP = 85.05112878;
	
	public static class Point {
		double x;
		double y;
		public Point(double x, double y) {
			this.x = x;
			this.y = y;
		}
		
		/**
		 * Returns coordinate on X axis on one of the coordinate spaces
		 * @return x axis
		 */
		public double getX() {
			return x;
		}
		
		/**
		 * Returns coordinate on Y axis on one of the coordinate spaces
		 * @return y axis
		 */
		public double getY() {
			return y;
		}
	};
	
	public static class Tile {
		Point upperLeft;
		Point lowerRight;
		public Tile(Point upperLeft, Point lowerRight) {
			this.upperLeft = upperLeft;
			this.lowerRight = lowerRight;
		}
		
		/**
		 * Returns coordinates for upper left corner of the tile.
		 * @return upper left corner coordinates
		 */
		public Point getUpperLeft() {
			return upperLeft;
		}
		
		/**
		 * Returns coordinates for lower right corner of the tile.
		 * @return lower right corner coordinates
		 */
		public Point getLowerRight() {
			return lowerRight;
		}
	};
	
	/**
	 * Method returns quadkey for corresponding lat and lon specified as string variables and zoom
	 * as positive number between 1-31.
	 * 
	 * @param lat latitude as string
	 * @param lon longitude as string
	 * @param zoom zoom factor as number between 1-31 as string
	 * 
	 * @return quadkey 
	 * @throws Exception 
	 */
	public static String getQuadKey(String lat,  String lon, String zoom) throws Exception {
		double longitude = Double.parseDouble(lon);
		// Values beyond the degree range are read as degrees times 100000. For example, "4555032"
		// becomes 45.55032. Point holds longitude as x and latitude as y.
		longitude = (Math.abs(longitude)>180?(longitude/100000.0):longitude);
		double latitude = Double.parseDouble(lat);
		latitude = (Math.abs(latitude)>90?(latitude/100000.0):latitude);
		return getQuadKey(new Point(longitude, latitude), Integer.parseInt(zoom));
	}
	
	private static String getQuadKey(Point latLon, int zoom) throws Exception {
		// 31 is the largest zoom at which 1 << (zoom-1) stays a positive int.
		if (zoom>=1 & zoom<=31) {
			Point planar = latLonToPlanar(latLon, zoom);

			// Planar x and y lie in [-2^(zoom-1), 2^(zoom-1)]. Each pass halves segmentSize and
			// picks a quadrant: +1 for the east half and +2 for the south half. A point exactly on
			// a midpoint goes east or north. At zoom 1, lon 10 and lat 10 give "1".
			int segmentSize = 1 << (zoom-1);
			int x = -segmentSize;
			int y = -segmentSize;
			String quadkey = "";
			while (zoom-- > 0) {
				int digit = 0;
				if (planar.getY()>=y + segmentSize) {
					y+=segmentSize;
				} else {
					digit+=2;
				}
				if (planar.getX()>=x + segmentSize) {
					x+=segmentSize;
					digit+=1;
				}
				quadkey+=String.valueOf(digit);
				segmentSize>>=1;
			}
			return quadkey;
		} else {
			throw new Exception("Zoom factor must be between 1 and 31.");
		}
	}
	
	/**
	 * Returns coordinates for corner's of tile defined by method param quadkey.
	 * This is inverse operation of {@link #getQuadKey(Point, int) getQuadKey()} method
	 * 
	 * @param quadkey
	 * @return coordinates for tile
	 * @throws Exception 
	 */
	public static Tile getTile(String quadkey) throws Exception {
		int zoom = quadkey.length();
		if (zoom>=1 & zoom<=31) {
			int segmentSize = 1 << (zoom-1);
			int yStart = segmentSize;
			int xStart = -segmentSize;
			int yEnd = -segmentSize;
			int xEnd = segmentSize;
			
			while (!quadkey.equals("")) {
				// Only the low two bits of each character are used, so '0' through '3' map to 0
				// through 3.
				int digit = quadkey.charAt(0) & 3;
				if ((digit & 1) != 0) {
					xStart+=segmentSize;
				} else {
					xEnd-=segmentSize;
				}
				if ((digit & 2) != 0) {
					yStart-=segmentSize;
				} else {
					yEnd+=segmentSize;
				}
				quadkey = quadkey.substring(1);
				segmentSize >>= 1;
			}
			// Upper-left is the north-west corner and lower-right is the south-east corner. Both
			// are returned as (lon, lat).
			return new Tile(planarToLatLon(new Point(xStart,yStart), zoom), planarToLatLon(new Point(xEnd,yEnd), zoom));
		} else {
			throw new Exception("Zoom factor must be between 1 and 31.");
		}
	}
	
	private static double expandLatitude(double latitude) {
		double rad = degToRad(latitude);
		return radToDeg(Math.log(Math.tan(rad) + 1 / Math.cos(rad)));
	}
	
	private static double contractLatitude(double latitude) {
		return radToDeg(Math.atan(Math.sinh(degToRad(latitude))));
	}
	
	private static Point latLonToPlanar(Point latLon, int level) {
		//conversion from (lat,lon) to planar coordinate system, based on the Mercator projection.
		//Latitude is capped so that the projected area stays square in shape.
		
		//half of the number of tiles per side for given zoom factor
		double tileNumber = 1 << (level - 1);
		
		// Example: lon 90 at level 2 has tileNumber 2, giving x = 90 / 180 * 2 = 1.
		return new Point(clip(latLon.getX(), 180, -180) / 180 * tileNumber,
		                    clip(expandLatitude(clip(latLon.getY(), LAT_CAP, -LAT_CAP)), 180, -180) / 180 * tileNumber);
	}
	
	private static Point planarToLatLon(Point planar, int level) {
		//inverse of latLonToPlanar
		double tileNumber = 1 << (level - 1);
		double lat = contractLatitude(planar.getY() * 180 / tileNumber);
		double lon = planar.getX() * 180 / tileNumber;
		
		// Rounds to 5 decimals: 45.5503284 becomes 45.55033.
		return new Point(Math.rint(lon*100000.0)/100000.0, Math.rint(lat*100000.0)/100000.0);
	}
	
	private static double degToRad(double deg) {
		return deg * Math.PI / 180;
	}
	
	private static double radToDeg(double rad) {
		return rad * 180 / Math.PI;
	}
	
	private static double clip(double value, double max, double min) {
		return Math.min(Math.max(value, min), max);
	}
}
