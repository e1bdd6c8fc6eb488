/*
 * Evaluates binary comparison operators: evaluate checks for two arguments, evaluates both through
 * the scope environment, picks a test by the operator's ordinal and returns the shared TRUE or
 * FALSE result. The tests are isEqual and its negation, OperatorUtils.looselyEquals and its
 * negation, and the ordering forms built on isLessThan and isLessThanOrEqual.
 */
package unnamed;

import java.util.List;

public final class ComparisonFunction extends BaseFunction {
    /**
     * Same runtime class: null and undefined always match, numbers compare as doubles with NaN
     * never equal (NaN against NaN gives false), strings and wrapped objects use equals(),
     * anything else uses reference identity. Different classes: null and undefined match each
     * other, number and string pairs and any ObjectResult side are rebuilt as NumberResult and
     * compared again, and a ReferenceResult beside a string or number becomes a StringResult. For
     * example, NumberResult 1 against StringResult "1" rebuilds the right side from its
     * getNumber() and re-enters the same-class number branch.
     */
    private static boolean isEqual(CommandResult leftValue, CommandResult rightValue) {
        if (leftValue.getClass().equals(rightValue.getClass())) {
            if ((leftValue instanceof NullResult) || (leftValue instanceof UndefinedResult)) {
                return true;
            }
            if (leftValue instanceof NumberResult) {
                if (Double.isNaN(leftValue.getNumber().doubleValue()) || Double.isNaN(rightValue.getNumber().doubleValue())) {
                    return false;
                }
                return leftValue.getNumber().doubleValue() == rightValue.getNumber().doubleValue();
            }
            if (leftValue instanceof StringResult) {
                return leftValue.getString().equals(rightValue.getString());
            }

            if (leftValue instanceof ObjectResult) {
                return leftValue.getObject().equals(rightValue.getObject());
            }
            return leftValue == rightValue;
        }
        if (((leftValue instanceof NullResult) || (leftValue instanceof UndefinedResult)) && ((rightValue instanceof NullResult) || (rightValue instanceof UndefinedResult))) {
            return true;
        }
        boolean z = leftValue instanceof NumberResult;
        if (z && (rightValue instanceof StringResult)) {
            return isEqual(leftValue, new NumberResult(rightValue.getNumber()));
        }
        boolean z2 = leftValue instanceof StringResult;
        if (z2 && (rightValue instanceof NumberResult)) {
            return isEqual(new NumberResult(leftValue.getNumber()), rightValue);
        }
        if (leftValue instanceof ObjectResult) {
            return isEqual(new NumberResult(leftValue.getNumber()), rightValue);
        }
        if (rightValue instanceof ObjectResult) {
            return isEqual(leftValue, new NumberResult(rightValue.getNumber()));
        }
        if ((z2 || z) && (rightValue instanceof ReferenceResult)) {
            return isEqual(leftValue, new StringResult(rightValue.getString()));
        }

        if ((leftValue instanceof ReferenceResult) && ((rightValue instanceof StringResult) || (rightValue instanceof NumberResult))) {
            return isEqual(new StringResult(leftValue.getString()), rightValue);
        }
        return false;
    }

    /**
     * References become strings first. Two strings compare lexicographically by compareTo;
     * otherwise both sides are read as numbers, and NaN on either side gives false.
     */
    private static boolean isLessThan(CommandResult first, CommandResult second) {
        CommandResult first2 = first instanceof ReferenceResult ? new StringResult(first.getString()) : first;
        CommandResult second2 = second instanceof ReferenceResult ? new StringResult(second.getString()) : second;
        if ((first2 instanceof StringResult) && (second2 instanceof StringResult)) {
            return first2.getString().compareTo(second2.getString()) < 0;
        }
        double v3 = first2.getNumber();
        double v5 = second2.getNumber();
        if (Double.isNaN(v3) || Double.isNaN(v5)) {
            return false;
        }
        // Double.compare orders -0.0 before 0.0, so without this check -0.0 < 0.0 would be true;
        // here any pair of zeros compares as not less.
        if (v3 == 0.0 && v5 == 0.0) {
            return false;
        } else {
            if (v3 == 0.0 && v5 == 0.0) {
                return false;
            }
            return Double.compare(v3, v5) < 0;
        }
    }

    /**
     * After the same reference-to-string step, the result is not (second < first), but only when
     * both are strings or neither number is NaN. So NaN <= 1 gives false through the NaN guard,
     * even though 1 < NaN is also false.
     */
    private static boolean isLessThanOrEqual(CommandResult first, CommandResult second) {
        CommandResult first2;
        CommandResult second2;

        if (first instanceof ReferenceResult) {
            first2 = new StringResult(first.getString());
        } else {
            first2 = first;
        }
        if (second instanceof ReferenceResult) {
            second2 = new StringResult(second.getString());
        } else {
            second2 = second;
        }

        return ((first2 instanceof StringResult) && (second2 instanceof StringResult) || (!Double.isNaN(first2.getNumber().doubleValue()) && !Double.isNaN(second2.getNumber().doubleValue()))) && !isLessThan(second2, first2);
    }

    /**
     * Registers the eight operators this function accepts; any other resolved operator reaches the
     * default branch of evaluate.
     */
    public ComparisonFunction() {
        this.operators.add(ComparisonOperator.EQUALS);
        this.operators.add(ComparisonOperator.GREATER_THAN);
        this.operators.add(ComparisonOperator.GREATER_THAN_EQUALS);
        this.operators.add(ComparisonOperator.IDENTITY_EQUALS);
        this.operators.add(ComparisonOperator.IDENTITY_NOT_EQUALS);
        this.operators.add(ComparisonOperator.LESS_THAN);
        this.operators.add(ComparisonOperator.LESS_THAN_EQUALS);
        this.operators.add(ComparisonOperator.NOT_EQUALS);
    }

    @Override
    public final CommandResult evaluate(String str, ScopeEnvironment env, List list) {
        // Checks the argument list against a count of two before either operand is evaluated.
        OperatorUtils.checkArgs(OperatorUtils.resolveOperator(str).name(), 2, list);
        // Operands are evaluated left then right, so any side effects of the first happen first.
        CommandResult first = env.evaluate((CommandResult) list.get(0));
        CommandResult second = env.evaluate((CommandResult) list.get(1));
        boolean z = false;
        // Greater-than forms reuse the less-than tests with the operands swapped: a > b is
        // computed as b < a, and a >= b as b <= a.
        switch (OperatorUtils.resolveOperator(str).ordinal()) {
            case 37:
                z = isLessThan(second, first);
                break;
            case 38:
                z = isLessThanOrEqual(second, first);
                break;
            case 39:
                z = OperatorUtils.looselyEquals(first, second);
                break;
                case 48:
                z = !isEqual(first, second);
                break;
                case 42:
                    z = isLessThan(first, second);
                    break;
                case 43:
                    z = isLessThanOrEqual(first, second);
                    break;
                    case 40:

                        z = !OperatorUtils.looselyEquals(first, second);

                        break;
                        case 23:
                            z = isEqual(first, second);
                            break;
                            // Any other ordinal returns unsupported(str) instead of a boolean
                            // result.
                            default:
                        return unsupported(str);
        }


        return z ? CommandResult.TRUE : CommandResult.FALSE;
    }
}
