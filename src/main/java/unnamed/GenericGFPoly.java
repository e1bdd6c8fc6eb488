/*
 * Polynomial over a GenericGF finite field, with its coefficients stored from the highest degree
 * down to the constant term. The constructor strips leading zeros, so the first stored coefficient
 * is nonzero except in the zero polynomial, which is stored as {0}; getDegree and isZero depend on
 * this. Every arithmetic method builds new polynomials, never writes to an operand's array, and
 * throws when the two operands belong to different fields. Division cancels the leading term by
 * calling add, so the field's addition also serves as subtraction.
 */
package unnamed;

public final class GenericGFPoly {
    /**
     * Highest degree first. When the constructor strips no zeros, this is the caller's own array,
     * not a copy.
     */
    public final int[] coefficients;
    public final GenericGF field;

    public GenericGFPoly(GenericGF genericGF, int[] iArr) {
        // An empty array is rejected. An array of all zeros becomes the one-entry zero polynomial.
        if (iArr.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = genericGF;
        int length = iArr.length;
        // Example: {0, 0, 3, 5} skips to index 2 and stores {3, 5}, which has degree 1.
        if (length > 1 && iArr[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && iArr[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
                return;
            }
            this.coefficients = new int[(length - firstNonZero)];
            int[] iArr2 = this.coefficients;
            System.arraycopy(iArr, firstNonZero, iArr2, 0, iArr2.length);
            return;
        }
        this.coefficients = iArr;
    }

    public GenericGFPoly add(GenericGFPoly genericGFPoly) {
        if (!this.field.equals(genericGFPoly.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return genericGFPoly;
        } else {
            if (genericGFPoly.isZero()) {
                return this;
            }
            int[] iArr = this.coefficients;
            int[] iArr2 = genericGFPoly.coefficients;
            // Swaps so that iArr is the longer array. Equal lengths swap too, which changes
            // nothing.
            if (iArr.length <= iArr2.length) {
                int[] temp = iArr;
                iArr = iArr2;
                iArr2 = temp;
            }
            int[] iArr3 = new int[iArr.length];
            int length = iArr.length;
            int length2 = iArr2.length;
            // The longer array's extra high-degree terms have no partner and are copied as they
            // are. The rest line up at the constant end: lengths 4 and 2 copy indices 0 and 1,
            // then combine index 2 with the shorter array's 0 and index 3 with its 1.
            System.arraycopy(iArr, 0, iArr3, 0, length - length2);
            for (int i = length - length2; i < length; i++) {
                iArr3[i] = GenericGF.addOrSubtract(iArr2[i - (length - length2)], iArr[i]);
            }
            // The sum goes back through the constructor because equal leading terms can cancel to
            // zero.
            return new GenericGFPoly(this.field, iArr3);
        }
    }

    public GenericGFPoly[] divide(GenericGFPoly genericGFPoly) {
        if (!this.field.equals(genericGFPoly.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (genericGFPoly.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        } else {
            GenericGFPoly zero = this.field.getZero();
            GenericGFPoly genericGFPoly2 = this;
            // The inverse of the divisor's leading coefficient is computed once and reused at
            // every step.
            int inverse = this.field.inverse(genericGFPoly.getCoefficient(genericGFPoly.getDegree()));
            // Each pass cancels the remainder's leading term, so the loop stops once the
            // remainder's degree is below the divisor's or the remainder is zero.
            while (genericGFPoly2.getDegree() >= genericGFPoly.getDegree() && !genericGFPoly2.isZero()) {
                int degree = genericGFPoly2.getDegree() - genericGFPoly.getDegree();
                int multiply = this.field.multiply(genericGFPoly2.getCoefficient(genericGFPoly2.getDegree()), inverse);
                GenericGFPoly multiplyByMonomial = genericGFPoly.multiplyByMonomial(degree, multiply);
                zero = zero.add(this.field.buildMonomial(degree, multiply));
                genericGFPoly2 = genericGFPoly2.add(multiplyByMonomial);
            }
            // The result is the quotient, then the remainder.
            return new GenericGFPoly[]{zero, genericGFPoly2};
        }
    }

    public int getCoefficient(int i) {
        // Indexes from the constant end, so getCoefficient(0) is the last array entry.
        return this.coefficients[(this.coefficients.length - 1) - i];
    }

    public int[] getCoefficients() {
        return this.coefficients;
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    public boolean isZero() {
        // Correct only because the constructor strips leading zeros.
        return this.coefficients[0] == 0;
    }

    public GenericGFPoly multiply(GenericGFPoly genericGFPoly) {
        if (!this.field.equals(genericGFPoly.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero() || genericGFPoly.isZero()) {
            return this.field.getZero();
        } else {
            int[] iArr = this.coefficients;
            int length = iArr.length;
            int[] iArr2 = genericGFPoly.coefficients;
            int length2 = iArr2.length;
            // Degrees add, so lengths 3 and 2 give a product of length 4. Terms i and i3
            // contribute to index i + i3.
            int[] iArr3 = new int[((length + length2) - 1)];
            for (int i = 0; i < length; i++) {
                int i2 = iArr[i];
                for (int i3 = 0; i3 < length2; i3++) {
                    int i4 = i + i3;
                    iArr3[i4] = GenericGF.addOrSubtract(iArr3[i4], this.field.multiply(i2, iArr2[i3]));
                }
            }
            return new GenericGFPoly(this.field, iArr3);
        }
    }

    public GenericGFPoly multiplyByMonomial(int i, int i2) {
        // A negative degree throws, and a zero coefficient gives the zero polynomial.
        if (i >= 0) {
            if (i2 == 0) {
                return this.field.getZero();
            }
            int[] iArr = this.coefficients;
            int length = iArr.length;
            // Raising every degree by i adds i entries at the constant end, and those entries keep
            // the array's default of zero.
            int[] iArr2 = new int[(i + length)];
            for (int i3 = 0; i3 < length; i3++) {
                iArr2[i3] = this.field.multiply(iArr[i3], i2);
            }
            return new GenericGFPoly(this.field, iArr2);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public String toString() {
        if (isZero()) {
            return "0";
        }
        // Only an initial capacity; the builder grows as needed.
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // A coefficient of 1 is left out except on the constant term. Other coefficients
                // print as a power of a, found through the field's log: a log of 3 prints "a^3".
                if (degree == 0 || coefficient != 1) {
                    int log = this.field.log(coefficient);
                    if (log == 0) {
                        sb.append('1');
                    } else if (log == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(log);
                    }
                }
                // Degree 1 adds "x", degree 4 adds "x^4", and degree 0 adds nothing.
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
