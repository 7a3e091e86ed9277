// Paper stand-in.
package org.bukkit.util;

public class Vector {
    public double x, y, z;

    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double getX() { return x; }
    public double getZ() { return z; }
    public void setY(double y) { this.y = y; }
    public double lengthSquared() { return x * x + y * y + z * z; }
    public Vector normalize() { return multiply(1D / Math.sqrt(lengthSquared())); }
    public Vector clone() { return new Vector(x, y, z); }
    public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
    public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
}
